/*
 * Keeps the current distribution channel in one mutable static field, Meta by default.
 */
package gamelib;

import gamelib.api.Channel;

public class GameConfig {
    public static Channel channel = Channel.Meta;
}
