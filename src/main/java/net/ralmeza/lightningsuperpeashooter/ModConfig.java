/*
 * Declares the mod's tunable values in one "GameSetting" section and builds them into SPEC inside
 * the static block, so every field is assigned before SPEC exists. Each defineInRange sets a key,
 * a default and inclusive bounds. ElectricOrbEntity reads its damage, lifetime and splash values
 * through get() each time it uses them, so it follows the current config.
 */
package net.ralmeza.lightningsuperpeashooter;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {

    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.DoubleValue PEA_DAMAGE;
    public static final ModConfigSpec.IntValue PEA_LIFETIME;
    public static final ModConfigSpec.DoubleValue PEA_SPLASH;
    public static final ModConfigSpec.DoubleValue SPLASH_RADIUS;
    public static final ModConfigSpec.IntValue SPLASH_COUNT;
    public static final ModConfigSpec.DoubleValue BURST_CHANCE;
    public static final ModConfigSpec.DoubleValue BURST_SPREAD_ANGLE;
    public static final ModConfigSpec.IntValue BURST_WAVES;
    public static final ModConfigSpec.IntValue BURST_BULLETS_PER_WAVE;
    public static final ModConfigSpec.DoubleValue BULLET_SPEED;

    static {
        BUILDER.push("GameSetting");
        PEA_DAMAGE = BUILDER.comment("电豌豆的基础伤害 默认为24")
                .defineInRange("Damage", 24.0, 0, Integer.MAX_VALUE);
        PEA_LIFETIME = BUILDER.comment("电豌豆的存在时间 默认为20tick")
                .defineInRange("LifeTime", 20, 1, 3600);
        PEA_SPLASH = BUILDER.comment("溅射伤害基于主伤害的倍率 默认为0.5")
                .defineInRange("SplashTime", 0.5, 0.0, 1024.0);
        SPLASH_RADIUS = BUILDER.comment("溅射伤害的范围 默认为半径3方块")
                .defineInRange("SplashRadius", 3.0, 1.0, 1024.0);
        SPLASH_COUNT = BUILDER.comment("电豌豆溅射伤害可打击的最大目标数 默认为4")
                .defineInRange("SplashCount", 4, 0, 3600);
        BURST_CHANCE = BUILDER.comment("超级机枪每次击发触发大绝的概率 默认为0.15（15%）")
                .defineInRange("Chance", 0.15, 0.0, 1.0);
        BURST_SPREAD_ANGLE = BUILDER.comment("超级机枪大绝的散射角度")
                .defineInRange("Angle", 15.0, 0.0, 360.0);
        BURST_WAVES = BUILDER.comment("超级机枪大绝的散射波次 默认20波次 不要设置太大")
                .defineInRange("Wave", 20, 1, 1024);
        BURST_BULLETS_PER_WAVE = BUILDER.comment("超级机枪大绝每波的子弹数量 默认5 不要设置太大")
                .defineInRange("PreWaveBullets", 5, 1, 1024);
        BULLET_SPEED = BUILDER.comment("子弹的速度 不要设置太大")
                .defineInRange("BulletsSpeed", 2.0, 0.0, 1024.0);
        // build must come after every define call; anything defined later would not be part of
        // SPEC.
        SPEC = BUILDER.build();
    }
}
