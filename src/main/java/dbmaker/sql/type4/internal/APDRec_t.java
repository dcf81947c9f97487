/*
 * Extends FALL_t, grouping a byte buffer with parallel length, indicator, null-flag and
 * buffer-length arrays.
 */
package dbmaker.sql.type4.internal;

public class APDRec_t extends FALL_t {

	byte[] data;
	long[] lengths;
	long[] indicators;
	byte[] nullFlags;
	long[] bufferLengths;
}
