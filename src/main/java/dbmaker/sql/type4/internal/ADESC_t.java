/*
 * Descriptor type with no fields; its constructor builds a desc.
 */
package dbmaker.sql.type4.internal;

public class ADESC_t {
	public ADESC_t() {
		desc common= new desc();
	}
}
