/*
 * Holds one shared Model2Tag, built from codes 10 and 33405 and "Model 2".
 */
package unnamed;

public class Model2Tag extends Tag {

    public static final Model2Tag INSTANCE = new Model2Tag();

    private Model2Tag() {
        super(10, 33405, "Model 2");
    }
}
