/*
 * Extends FALL_t, pairing a data byte buffer with parallel length and indicator arrays.
 */
package dbmaker.sql.type4.internal;

public class ARDRec_t extends FALL_t {

	byte[] data;
	long[] lengths;
	long[] indicators;
}
