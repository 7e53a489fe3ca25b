/*
 * Mixin on ForgeZetaEventBus whose shadowed convertedHandlers field is initialized through a
 * helper that swaps the map for a concurrent copy.
 */
package cynonor.mods.quarkzetafixin.mixins;

import com.mojang.logging.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.violetmoon.zetaimplforge.event.ForgeZetaEventBus;

/**
 * Replaces the event bus's handler map with a concurrent one.
 */
@Mixin(ForgeZetaEventBus.class)
public class ForgeEventBusFixin {

	@SuppressWarnings("unused")
	@Shadow
	private final Map<?, ?> convertedHandlers = quarkZetaFixin$transformMap();

	@Unique
	private Map<?, ?> quarkZetaFixin$transformMap() {
		// A map that is already a ConcurrentMap is logged and returned unchanged rather than
		// copied again.
		if (convertedHandlers instanceof ConcurrentMap) {
			LogUtils.getLogger().info("QuarkZetaFixin is doing nothing, Zeta seems to have fixed the bug (or some other mod is fixing it)");
			return convertedHandlers;
		}
		// The ConcurrentHashMap constructor copies every entry but throws on a null key or value.
		return new ConcurrentHashMap<>(convertedHandlers);
	}

}
