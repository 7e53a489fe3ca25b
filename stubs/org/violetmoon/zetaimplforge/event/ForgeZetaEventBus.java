// Stand-in for Zeta's event bus.
package org.violetmoon.zetaimplforge.event;

public class ForgeZetaEventBus {
}
