/*
 * Declares the Room operations on the camera table. The writes return RxJava Completables that do
 * nothing until subscribed, getAll and queryByIp read at once on the calling thread, and queryById
 * returns a Flowable that repeats its query as the table changes.
 */
package jp.co.fentanex.axmeet.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import jp.co.fentanex.axmeet.db.model.CameraModel;

@Dao
public interface CameraDao {

	// Insert all
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	Completable insertAll(CameraModel... cameras);

	/**
	 * REPLACE makes an insert whose key already exists overwrite that row instead of failing.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	Completable insertCamera(CameraModel camera);

	// Delete
	@Delete
	Completable delete(CameraModel... cameras);

	@Update
	Completable update(CameraModel camera);

	@Query("SELECT * FROM camera")
	List<CameraModel> getAll();



	@Query("SELECT * FROM camera WHERE id LIKE :id LIMIT 1")
	Flowable<CameraModel> queryById(int id);

	@Query("SELECT * FROM camera WHERE ip = :ip LIMIT 1")
	List<CameraModel> queryByIp(String ip);

}
