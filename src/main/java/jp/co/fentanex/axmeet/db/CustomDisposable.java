package jp.co.fentanex.axmeet.db;

import android.util.Log;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the DAOs' Completable writes. Room refuses database work on the main thread, so each write
 * is subscribed on an io thread.
 *
 * <p>The action runs on that io thread once the write has committed, not on the main thread:
 * an action that touches views must post to the UI thread itself (runOnUiThread).
 */
public class CustomDisposable {

    private static final String TAG = "CustomDisposable";

    // The writes still in flight. Each one leaves the set when it completes or fails.
    private static final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static void addDisposable(Completable completable, final Action action) {
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                // delete, not remove: remove would also dispose this observer. Deleting first
                // keeps a throwing action from leaving it in the set.
                compositeDisposable.delete(this);
                try {
                    action.run();
                } catch (Throwable e) {
                    Log.e(TAG, "action after database write failed", e);
                }
            }

            @Override
            public void onError(Throwable e) {
                compositeDisposable.delete(this);
                Log.e(TAG, "database write failed", e);
            }
        };
        // Added before subscribing, so the observer is in the set before it can complete and
        // delete itself.
        compositeDisposable.add(observer);
        completable.subscribeOn(Schedulers.io()).subscribe(observer);
    }
}
