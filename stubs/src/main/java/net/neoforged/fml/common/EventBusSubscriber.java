// Stand-in for FML's EventBusSubscriber.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.*;

/**
 * Unlike FML's annotation, this one has class retention, so reflection never sees it.
 */
public @interface EventBusSubscriber {
    String modid();

    Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};
}
