package jp.co.fentanex.axmeet.db.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of head-count history: the counters a camera reported at a given time.
 *
 * <p>Immutable: rows are read back through the constructor, whose parameter names match the
 * fields. Fields are declared in column order, which PersonChangeDao_Impl follows.
 */
@Entity(tableName = "person_change")
public class PersonChangeModel {

	// Chosen by the caller, not generated: an insert with an id already stored fails.
	@PrimaryKey
	private final int id;

	/**
	 * Stored as INTEGER and read back with getLong.
	 */
	private final long timestamp;

	private final int enter;

	private final int leave;

	private final int pass;

	private final int returnX;

	private final int stay;

	// The kind of record; the main screen always writes 1.
	private final int type;

	/**
	 * Room matches these parameters to columns by name. getAll passes the values in column order.
	 */
	public PersonChangeModel(int id, long timestamp, int enter, int leave, int pass, int returnX, int stay, int type) {
		this.id = id;
		this.timestamp = timestamp;
		this.enter = enter;
		this.leave = leave;
		this.pass = pass;
		this.returnX = returnX;
		this.stay = stay;
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int getEnter() {
		return enter;
	}

	public int getLeave() {
		return leave;
	}

	public int getPass() {
		return pass;
	}

	public int getReturnX() {
		return returnX;
	}

	public int getStay() {
		return stay;
	}

	public int getType() {
		return type;
	}
}
