package jp.co.fentanex.axmeet.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import jp.co.fentanex.axmeet.db.dao.CameraDao;
import jp.co.fentanex.axmeet.db.dao.PersonChangeDao;
import jp.co.fentanex.axmeet.db.model.CameraModel;
import jp.co.fentanex.axmeet.db.model.PersonChangeModel;

/**
 * The app's one database. Room builds it from the hand-written AppDatabase_Impl, found by name.
 *
 * <p>Main-thread queries are not allowed: reads run on worker threads and writes are Completables
 * subscribed on an io thread (see CustomDisposable).
 */
@Database(entities = {CameraModel.class, PersonChangeModel.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DB_NAME = "app_database.db";

    // volatile, so a thread that skips the lock still sees a fully built database.
    private static volatile AppDatabase instance;

    // Public: the screens in other packages reach the DAOs through BaseApplication.getDb().
    public abstract CameraDao cameraDao();

    public abstract PersonChangeDao personChangeDao();

    public static AppDatabase getInstance(Context context) {
        // Read once into a local, so the fast path touches the volatile field a single time.
        AppDatabase result = instance;
        if (result == null) {
            synchronized (AppDatabase.class) {
                // Checked again under the lock: two threads can both see null above, and only the
                // first may build.
                result = instance;
                if (result == null) {
                    // The application context, so the database never holds on to an activity.
                    result = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                            .build();
                    instance = result;
                }
            }
        }
        return result;
    }
}
