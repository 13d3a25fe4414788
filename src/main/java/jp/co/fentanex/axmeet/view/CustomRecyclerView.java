/*
 * Attaches a click listener to each row's delete control as the row attaches to the window. The
 * listener reports the row's adapter position to the caller.
 */
package jp.co.fentanex.axmeet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fentanex.axmeet.R;

/**
 * A list whose rows each carry a delete control (item_del); a tap on it reports the row's
 * position.
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListenre(OnItemClickListener listener) {
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View row) {
                // Every row layout must contain item_del, or this throws. The position is read at
                // tap time rather than at attach time, so it follows rows shifted by later inserts
                // or removals, and it can be NO_POSITION (-1).
                row.findViewById(R.id.item_del).setOnClickListener(v -> listener.onClick(v, getChildAdapterPosition(row)));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View row) {
            }
        });
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
