// Stand-in for the Paper server API: a stack of items; an amount of zero is an empty stack.
package org.bukkit.inventory;

import org.bukkit.Material;

public final class ItemStack {
    private final Material type;
    private int amount;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return amount > 0 ? type : Material.AIR;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean isSimilar(ItemStack stack) {
        // Type only; Bukkit also compares meta.
        return stack != null && stack.getType() == getType();
    }

    @Override
    public ItemStack clone() {
        return new ItemStack(type, amount);
    }
}
