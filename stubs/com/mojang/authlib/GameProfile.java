// Stand-in for Mojang authlib.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
}
