/*
 * Tests the fixin's map transform outside Mixin by building a bare fixin reflectively, setting its
 * convertedHandlers field, then invoking the private transform method and comparing the returned
 * map with the input.
 */
package cynonor.mods.quarkzetafixin.mixins;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import sun.reflect.ReflectionFactory;

public class ForgeEventBusFixinTest {

	// Does Mixin's part: runs the fixin's initialiser on the bus's map.
	private static Object transform(Object map) throws Exception {
		// Only Object's constructor runs here, so no constructor or field initialiser of
		// ForgeEventBusFixin executes before the field is set.
		var fixin = ReflectionFactory.getReflectionFactory().newConstructorForSerialization(ForgeEventBusFixin.class, Object.class.getConstructor()).newInstance();
		var field = ForgeEventBusFixin.class.getDeclaredField("convertedHandlers");
		field.setAccessible(true);
		field.set(fixin, map);
		var method = ForgeEventBusFixin.class.getDeclaredMethod("quarkZetaFixin$transformMap");
		method.setAccessible(true);
		return method.invoke(fixin);
	}

	@Test
	public void copiesMapOnce() throws Exception {
		var map = new HashMap<>(Map.of("a", 1, "b", 2));
		var copy = transform(map);
		assertNotSame(map, copy);
		assertEquals(map, copy);
		// Passing the copy back must return that same object, so a second transform makes no
		// further copy.
		assertSame(copy, transform(copy));
	}

}
