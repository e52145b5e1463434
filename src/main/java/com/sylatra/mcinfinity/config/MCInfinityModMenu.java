package com.sylatra.mcinfinity.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/** Mod Menu entry: the config button opens the home screen, which returns to the calling screen. */
public final class MCInfinityModMenu implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		// Mod Menu passes the calling screen, and the home screen's constructor keeps it as the
		// parent to return to.
		return MCInfinityConfigHomeScreen::new;
	}
}
