// Stand-in for Minecraft's SoundManager (intermediary class_1144): remembers the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    // Host side: what was played, in order.
    public final List<String> played = new ArrayList<>();
}
