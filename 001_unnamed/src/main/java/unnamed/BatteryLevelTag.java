/*
 * Single shared BatteryLevelTag instance; the private constructor prevents further instances.
 */
package unnamed;

public class BatteryLevelTag extends Tag
{
    public static final BatteryLevelTag BATTERY_LEVEL = new BatteryLevelTag();
    
    private BatteryLevelTag()
    {
        super(10, 33423, "Battery Level");
    }
}
