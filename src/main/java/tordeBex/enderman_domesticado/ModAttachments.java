/*
 * Registers the mod's NeoForge data attachments under the "enderman_domesticado" namespace. Each
 * attachment has a default value and a map codec, so it can be attached to a holder and saved with
 * it. Most value attachments come with a Boolean has_ flag that defaults to false: place target,
 * chest, furnace and spawner cargo, and target block. A default such as BlockPos.ZERO or an empty
 * cargo can't show on its own whether a value was really stored. Nothing here works until register
 * has been given the mod event bus.
 */
package tordeBex.enderman_domesticado;

import com.mojang.serialization.Codec;

import java.util.Collections;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class ModAttachments {
    private ModAttachments() {}

    /**
     * Only this deferred register knows about the attachments below, and it does not expose them.
     * Each public Supplier yields its AttachmentType only after register has bound this register
     * to the mod event bus and registration has run.
     */
    private static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "enderman_domesticado");

    /**
     * BlockPos.ZERO is a real coordinate, not a "no value" marker. Check HAS_PLACE_TARGET before
     * trusting this position.
     */
    public static final Supplier<AttachmentType<BlockPos>> PLACE_TARGET =
            ATTACHMENT_TYPES.register("place_target", () ->
                    AttachmentType.builder(() -> BlockPos.ZERO)
                            .serialize(BlockPos.CODEC.fieldOf("place_target"))
                            .build()
            );

    public static final Supplier<AttachmentType<Boolean>> HAS_PLACE_TARGET =
            ATTACHMENT_TYPES.register("has_place_target", () ->
                    AttachmentType.builder(() -> false)
                            .serialize(Codec.BOOL.fieldOf("has_place_target"))
                            .build()
            );

    /**
     * The default cargo holds 27 empty stacks, the slot count of a single chest. The builder calls
     * its default lambda each time a holder lacks this attachment, so every holder starts from its
     * own new cargo.
     */
    public static final Supplier<AttachmentType<EndermanChestCargo>> CHEST_CARGO =
            ATTACHMENT_TYPES.register("chest_cargo", () ->
                    AttachmentType.builder(() -> new EndermanChestCargo(
                                    Collections.nCopies(27, ItemStack.EMPTY)
                            ))
                            .serialize(EndermanChestCargo.CODEC.fieldOf("chest_cargo"))
                            .build()
            );

    public static final Supplier<AttachmentType<Boolean>> HAS_CHEST_CARGO =
            ATTACHMENT_TYPES.register("has_chest_cargo", () ->
                    AttachmentType.builder(() -> false)
                            .serialize(Codec.BOOL.fieldOf("has_chest_cargo"))
                            .build()
            );

    /**
     * Each missing furnace cargo starts with a new, empty CompoundTag, so no two holders share a
     * default tag.
     */
    public static final Supplier<AttachmentType<EndermanFurnaceCargo>> FURNACE_CARGO =
            ATTACHMENT_TYPES.register("furnace_cargo", () ->
                    AttachmentType.builder(() -> new EndermanFurnaceCargo(new CompoundTag()))
                            .serialize(EndermanFurnaceCargo.CODEC.fieldOf("furnace_cargo"))
                            .build()
            );

    public static final Supplier<AttachmentType<Boolean>> HAS_FURNACE_CARGO =
            ATTACHMENT_TYPES.register("has_furnace_cargo", () ->
                    AttachmentType.builder(() -> false)
                            .serialize(Codec.BOOL.fieldOf("has_furnace_cargo"))
                            .build()
            );

    /**
     * Like the furnace cargo, each holder gets its own empty CompoundTag by default.
     * HAS_SPAWNER_CARGO records whether real spawner data is stored here.
     */
    public static final Supplier<AttachmentType<EndermanSpawnerCargo>> SPAWNER_CARGO =
            ATTACHMENT_TYPES.register("spawner_cargo", () ->
                    AttachmentType.builder(() -> new EndermanSpawnerCargo(new CompoundTag()))
                            .serialize(EndermanSpawnerCargo.CODEC.fieldOf("spawner_cargo"))
                            .build()
            );

    public static final Supplier<AttachmentType<Boolean>> HAS_SPAWNER_CARGO =
            ATTACHMENT_TYPES.register("has_spawner_cargo", () ->
                    AttachmentType.builder(() -> false)
                            .serialize(Codec.BOOL.fieldOf("has_spawner_cargo"))
                            .build()
            );

    public static final Supplier<AttachmentType<EndermanPersonalInventory>> PERSONAL_INVENTORY =
            ATTACHMENT_TYPES.register("personal_inventory", () ->
                    AttachmentType.builder(EndermanPersonalInventory::empty)
                            .serialize(EndermanPersonalInventory.CODEC.fieldOf("personal_inventory"))
                            .build()
            );

    /**
     * The registry name here ("enderman_owner") differs from the serialized field key
     * ("owner_uuid"). Renaming either one changes a different identifier. The empty-string default
     * has no paired flag, so callers must treat "" as "no owner".
     */
    public static final Supplier<AttachmentType<String>> OWNER_UUID =
            ATTACHMENT_TYPES.register("enderman_owner", () ->
                    AttachmentType.builder(() -> "")
                            .serialize(Codec.STRING.fieldOf("owner_uuid"))
                            .build()
            );

    /**
     * Unlike the other positions, the stay position has no has_ flag. An unset value reads as
     * BlockPos.ZERO.
     */
    public static final Supplier<AttachmentType<BlockPos>> STAY_POSITION =
            ATTACHMENT_TYPES.register("stay_position", () ->
                    AttachmentType.builder(() -> BlockPos.ZERO)
                            .serialize(BlockPos.CODEC.fieldOf("stay_position"))
                            .build()
            );

    public static final Supplier<AttachmentType<BlockPos>> TARGET_BLOCK =
            ATTACHMENT_TYPES.register("target_block", () ->
                    AttachmentType.builder(() -> BlockPos.ZERO)
                            .serialize(BlockPos.CODEC.fieldOf("target_block"))
                            .build()
            );

    public static final Supplier<AttachmentType<Boolean>> HAS_TARGET_BLOCK =
            ATTACHMENT_TYPES.register("has_target_block", () ->
                    AttachmentType.builder(() -> false)
                            .serialize(Codec.BOOL.fieldOf("has_target_block"))
                            .build()
            );

    /**
     * This is the only Boolean attachment that defaults to true, so a holder with nothing stored
     * counts as following.
     */
    public static final Supplier<AttachmentType<Boolean>> FOLLOW_MODE =
            ATTACHMENT_TYPES.register("follow_mode", () ->
                    AttachmentType.builder(() -> true)
                            .serialize(Codec.BOOL.fieldOf("follow_mode"))
                            .build()
            );

    public static final Supplier<AttachmentType<Boolean>> ALLOW_COMPANION_TELEPORT =
            ATTACHMENT_TYPES.register("allow_companion_teleport", () ->
                    AttachmentType.builder(() -> false)
                            .serialize(Codec.BOOL.fieldOf("allow_companion_teleport"))
                            .build()
            );

    /**
     * Must be called once during mod construction with the mod's own event bus. If it is not, the
     * Suppliers above are never bound, and using an attachment fails.
     */
    public static void register(IEventBus modEventBus) {
        ATTACHMENT_TYPES.register(modEventBus);
    }
}
