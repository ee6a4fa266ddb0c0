/*
 * Holds three independent strings, each with its own getter and setter and each null until set,
 * and reports the savepoint property kind. No other behavior ties the three values together.
 */
package unnamed;

public class TripleTextElement extends BaseNode {

    protected String firstText;
    protected String secondText;
    protected String thirdText;

    public TripleTextElement(XmlElement parent) {
        super(parent);
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public String getFirstText() {
        return firstText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public String getSecondText() {
        return secondText;
    }

    public void setThirdText(String thirdText) {
        this.thirdText = thirdText;
    }

    public String getThirdText() {
        return thirdText;
    }

    @Override
    public PropertyContainer getKind() {
        return SavepointType.INSTANCE;
    }
}
