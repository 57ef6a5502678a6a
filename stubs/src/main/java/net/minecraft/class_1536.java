// Stand-in for Minecraft's FishingBobberEntity (intermediary class_1536): the caught-fish flag.
package net.minecraft;

public class class_1536 {
    private boolean field_23232;

    // Host side (the server's part): a fish bites, or gets away.
    public void bite(boolean caught) {
        field_23232 = caught;
    }

    boolean caughtFish() {
        return field_23232;
    }
}
