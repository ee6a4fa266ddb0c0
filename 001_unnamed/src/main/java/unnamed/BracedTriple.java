/*
 * Holds three strings and prints them as three braced groups in first, second, third order. The
 * one exception is a first value of "-" with both others null, which prints as just "-".
 */
package unnamed;

import java.io.Serializable;

public class BracedTriple implements Serializable {

    public String first;
    public String third;
    public String second;

    /**
     * The constructor takes the third value before the second, so its argument order differs from
     * the printed order.
     */
    BracedTriple(String first, String third, String second) {
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public String toString() {
        if ((this.third == null) && (this.second == null)
                && (this.first != null) && (this.first.equals("-"))) {
            return "-";
        }
        // A null part reaches StringBuffer.append and prints as the text null, for example
        // {a}{null}{c}.
        StringBuffer buffer = new StringBuffer("{");
        buffer.append(this.first);
        buffer.append("}{");
        buffer.append(this.second);
        buffer.append("}{");
        buffer.append(this.third);
        buffer.append('}');

        return buffer.toString();
    }
}
