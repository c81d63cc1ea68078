// Stand-in for the Paper server API: a click's result.
package org.bukkit.event;

public abstract class Event {
    public enum Result { DENY, DEFAULT }
}
