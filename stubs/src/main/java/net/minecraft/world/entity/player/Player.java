// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.stats.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    private static final EntityType<Player> TYPE =
            EntityType.Builder.<Player>of((type, level) -> new Player(level), MobCategory.MISC).sized(0.6F, 1.8F).build("player");
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();

    public Player(Level level) { super(TYPE, level); }
    /**
     * An empty hand gives null, not Minecraft's empty stack.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return hands.get(hand); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    /**
     * Counts every award; in Minecraft only the server player records them.
     */
    public void awardStat(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
    public int getStat(Stat<?> stat) { return stats.getOrDefault(stat, 0); }

    @Override
    public float getEyeHeight() { return 1.62F; }

    /** The main hand holds the selected slot; the off hand's item ticks unselected. */
    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
        hands.forEach((hand, stack) -> stack.getItem().inventoryTick(stack, level(), this, hand.ordinal(), hand == InteractionHand.MAIN_HAND));
    }
}
