/*
 * Names the three ad kinds the bridge methods take: reward video, full-screen video and banner.
 */
package gamelib.api;

public enum AdsType {
    Vedio, FullVedio, Banner
}
