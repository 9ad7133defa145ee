// Stand-in for Minecraft 1.21.1's ItemStack: an item and a count; empty at count 0.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public boolean is(Item other) {
        return count > 0 && item == other;
    }

    public void shrink(int amount) {
        count = Math.max(0, count - amount);
    }
}
