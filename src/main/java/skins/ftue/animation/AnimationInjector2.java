package skins.ftue.animation;

import com.synorio.norbevex.skins_makeover_carousel.tooltip.MakeoverTooltip;

/**
 * Component interface for the injection of MakeoverTooltip views.
 */
public interface AnimationInjector2 {
    void injectMakeoverTooltip(MakeoverTooltip INSTANCE);
}
