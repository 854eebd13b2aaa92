// Stand-in for Minecraft 26.1: a literal or translatable text.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public final class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    @Override
    public String getString() {
        return this.translatable ? Language.getInstance().getOrDefault(this.text) : this.text;
    }

    @Override
    public String toString() {
        return this.getString();
    }
}
