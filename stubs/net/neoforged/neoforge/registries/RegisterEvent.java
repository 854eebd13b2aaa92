// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

/**
 * Empty here, while NeoForge's event carries the registry key and register methods.
 */
public class RegisterEvent extends Event {
}
