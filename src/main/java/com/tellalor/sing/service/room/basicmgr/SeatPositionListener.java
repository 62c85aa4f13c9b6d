/*
 * Single-method callback reporting a move from one int position to another.
 */
package com.tellalor.sing.service.room.basicmgr;

public interface SeatPositionListener {
	void onPositionChanged(int from, int to);
}
