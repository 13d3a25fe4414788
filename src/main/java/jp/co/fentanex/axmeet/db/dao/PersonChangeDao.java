/*
 * Declares Room access to the person_change table: a synchronous read of all rows, plus an insert,
 * a full wipe and an update that run only when their Completable is subscribed.
 */
package jp.co.fentanex.axmeet.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Completable;

import java.util.List;

import jp.co.fentanex.axmeet.db.model.PersonChangeModel;

@Dao
public interface PersonChangeDao {

	// Get all
	@Query("SELECT * FROM person_change")
	List<PersonChangeModel> getAll();

	// Insert all
	@Insert
	Completable insertAll(PersonChangeModel... personChanges);

	// Delete all
	@Query("DELETE FROM person_change")
	Completable deleteAll();

	@Update
	Completable update(PersonChangeModel personChange);
}
