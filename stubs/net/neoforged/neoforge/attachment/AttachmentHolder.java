// Stand-in for NeoForge.
package net.neoforged.neoforge.attachment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class AttachmentHolder {
    private static final String ATTACHMENTS_KEY = "neoforge:attachments";

    private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();

    public final boolean hasAttachments() {
        return !this.attachments.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public final <T> T getData(Supplier<AttachmentType<T>> type) {
        AttachmentType<T> attachment = type.get();
        return (T) this.attachments.computeIfAbsent(attachment, ignored -> attachment.defaultValue.get());
    }

    @SuppressWarnings("unchecked")
    public final <T> T setData(Supplier<AttachmentType<T>> type, T data) {
        // Accepts and stores null data, whereas NeoForge rejects null here.
        return (T) this.attachments.put(type.get(), data);
    }

    @SuppressWarnings("unchecked")
    public final <T> T getExistingDataOrNull(Supplier<AttachmentType<T>> type) {
        return (T) this.attachments.get(type.get());
    }

    protected final void serializeAttachments(TagValueOutput output) {
        if (this.attachments.isEmpty()) {
            return;
        }
        TagValueOutput saved = output.child(ATTACHMENTS_KEY);
        for (AttachmentType<?> type : NeoForgeRegistries.ATTACHMENT_TYPES) {
            if (type.codec != null && this.attachments.containsKey(type)) {
                store(saved.child(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type)), type, this.attachments.get(type));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void store(TagValueOutput output, AttachmentType<T> type, Object value) {
        output.store(type.codec, (T) value);
    }

    protected final void deserializeAttachments(TagValueInput input) {
        input.child(ATTACHMENTS_KEY).ifPresent(saved -> {
            for (AttachmentType<?> type : NeoForgeRegistries.ATTACHMENT_TYPES) {
                if (type.codec != null) {
                    saved.child(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type))
                            .flatMap(value -> value.read(type.codec))
                            .ifPresent(value -> this.attachments.put(type, value));
                }
            }
        });
    }
}
