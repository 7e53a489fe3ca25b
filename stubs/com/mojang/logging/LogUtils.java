// Stand-in for Minecraft's LogUtils.
package com.mojang.logging;

import java.util.logging.Logger;

public class LogUtils {

	public static Logger getLogger() {
		return Logger.getGlobal();
	}

}
