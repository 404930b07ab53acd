// Stand-in for Invincible 20.9's TimeStampedEvent: an action at a time (seconds) of a node's animation.
package com.p1nero.invincible.api.events;

import java.util.function.Consumer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public record TimeStampedEvent(float time, Consumer<LivingEntityPatch<?>> event) {}
