/*
 * Binds CameraModel entries to item_camera rows, showing address, IP and an online/offline colour
 * bar. When the "is_debug" preference is true, a panel of enter, pass, return, leave and stay
 * values is also shown. The preference is read on every bind, so toggling it takes effect as rows
 * rebind.
 */
package jp.co.fentanex.axmeet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.db.model.CameraModel;
import jp.co.fentanex.mylibrary.utils.SPUtils;

//RecyclerView
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.CustomViewHolder> {

    /**
     * The list is held by reference, and getItemCount and onBindViewHolder read whichever list was
     * set last.
     */
    List<CameraModel> list;
    Context context;

    public CustomAdapter(Context context, List<CameraModel> list){
        this.context = context;
        this.list = list;
    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera,parent,false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        final CameraModel cameraModel = list.get(position);
        holder.tvAddress.setText(cameraModel.getAddress());
        holder.tvIp.setText(cameraModel.getIp());
        // Green is shown when isOnline() returns true and red otherwise.
        if (cameraModel.isOnline()){
            holder.vStatus.setBackgroundColor(Color.GREEN);
        }else {
            holder.vStatus.setBackgroundColor(Color.RED);
        }

        // The flag is read from preferences on each bind, not cached. A change made in
        // DebugListActivity applies to rows bound afterwards.
        if ((Boolean) SPUtils.get(context, "is_debug", false)){
            holder.rlDebug.setVisibility(View.VISIBLE);
            // Each label string is followed directly by its value. For example, the enter label
            // followed by a count of 3 shows as the label text immediately followed by "3".
            holder.tvEnter.setText(context.getString(R.string.enter) + cameraModel.getEnter());
            holder.tvPass.setText(context.getString(R.string.pass) + cameraModel.getPass());
            holder.tvReturn.setText(context.getString(R.string.returnX) + cameraModel.getReturnX());
            holder.tvLeave.setText(context.getString(R.string.leave) + cameraModel.getLeave());
            holder.tvStay.setText(context.getString(R.string.stay) + cameraModel.getStay());
        }else {
            // Both branches set visibility because holders are reused. Without GONE here, a
            // recycled row could keep the debug panel from an earlier bind.
            holder.rlDebug.setVisibility(View.GONE);
        }

    }



    /**
     * No notify call is made here, so the caller must trigger a RecyclerView refresh for the new
     * list to appear.
     */
    public void setList(List<CameraModel> list){
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder{

        public TextView tvAddress;
        private final TextView tvIp;
        public TextView deleteView;
        public RelativeLayout rlSlde;
        public RelativeLayout rlDebug;
        View vStatus;
        public TextView tvEnter;
        public TextView tvPass;
        public TextView tvReturn;
        public TextView tvStay;
        public TextView tvLeave;

        /**
         * Every view is looked up once when the holder is created, so binding only sets text,
         * colour and visibility.
         */
        public CustomViewHolder(View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvIp = itemView.findViewById(R.id.tv_ip);
            deleteView = itemView.findViewById(R.id.item_del);
            rlSlde = itemView.findViewById(R.id.rl_slde);
            rlDebug = itemView.findViewById(R.id.rl_debug);
            vStatus = itemView.findViewById(R.id.v_status);
            tvReturn = itemView.findViewById(R.id.tv_return);
            tvStay = itemView.findViewById(R.id.tv_stay);
            tvPass = itemView.findViewById(R.id.tv_pass);
            tvEnter = itemView.findViewById(R.id.tv_enter);
            tvLeave = itemView.findViewById(R.id.tv_leave);
        }
    }

}
