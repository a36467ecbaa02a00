package views;

import com.synorio.norbevex.skins_makeover_carousel.tooltip.MakeoverTooltip;

/** Field injection of the makeover tooltip (the settings and the user's level it reads). */
public interface MakeoverTooltipInjector {
    void injectMakeoverTooltip(MakeoverTooltip makeoverTooltip);
}
