package com.sylatra.mcinfinity.api;

public interface InfinityWindowHandler {
	int MC_INFINITY_COLUMNS = 9;
	int MC_INFINITY_VISIBLE_SLOTS = 27;
	int MC_INFINITY_VANILLA_GRID_START = 9;
	int MC_INFINITY_VANILLA_GRID_SIZE = 27;
	int MC_INFINITY_EXTRA_START = 41;
	/**
	 * Times 9 columns plus 40 (the last slot's index) this is 2,147,483,641, still below Integer.MAX_VALUE.
	 */
	int MC_INFINITY_MAX_ROW_OFFSET = 238_609_289;

	int mcInfinity$getRowOffset();

	void mcInfinity$setRowOffset(int rowOffset);
}
