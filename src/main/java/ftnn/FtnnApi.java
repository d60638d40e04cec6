/*
 * Defines one shared int constant, Full_Video_PosId, fixed at 1.
 */
package ftnn;

public class FtnnApi {
    public static final int Full_Video_PosId = 1;
}
