/*
 * Leg directions; FCA tests expect a report's two legs to differ.
 */
package drr.standards.iso;

public enum Direction2Enum {
	MAKE, TAKE
}
