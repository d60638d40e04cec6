/*
 * Lists the two distribution channels GameConfig can select.
 */
package gamelib.api;

public enum Channel {
    Meta, Huawei
}
