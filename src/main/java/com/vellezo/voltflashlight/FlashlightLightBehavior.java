/*
 * Supplies a cone-shaped light for the LambDynamicLights library that follows the local player's
 * view while the flashlight is on and held in either hand. For each block position it is given,
 * lightAtPos adds a walking sway to the view and moves the ray origin to the holding hand. It then
 * rejects blocks that are out of range, outside the cone or behind a collider, and turns distance
 * and angle into a level from 0 to 15. getBoundingBox bounds the region around the beam, and
 * hasChanged reports a change on every check.
 */
package com.vellezo.voltflashlight;

import dev.lambdaurora.lambdynlights.api.behavior.DynamicLightBehavior;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class FlashlightLightBehavior implements DynamicLightBehavior {

    // --- CONFIG ---
    private static final double MAX_DISTANCE = 15.0;

    /**
     * Up to this distance from the hand, the distance falloff is skipped.
     */
    private static final double FULL_POWER_DISTANCE = 5.0;
    /**
     * Minimum cosine between the view and the block direction, which is about a 39° half-angle.
     */
    private static final double CONE_DOT = 0.78;

    // Sway suave
    private static final double WALK_SWAY = 0.035;
    private static final double SPRINT_SWAY = 0.060;

    private static final double WALK_FREQUENCY = 0.45;

    // OFFSETS compensación
    private static final double HAND_FORWARD = 0.35;
    private static final double HAND_SIDE = 0.28;
    private static final double HAND_UP = -0.12;

    @Override
    public double lightAtPos(BlockPos pos, double falloffRatio) {

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return 0.0D;

        Player player = mc.player;

        if (!FlashlightManager.isEnabled()) return 0.0D;
        if (!isHoldingFlashlight(player)) return 0.0D;

        // -------------------------------------------------------------------------
        // DIRECCIÓN DE VISTA + SWAY SUAVE
        // -------------------------------------------------------------------------
        Vec3 view = player.getViewVector(1.0F).normalize();
        Vec3 up = new Vec3(0.0D, 1.0D, 0.0D);

        // Horizontal vector perpendicular to the view. When looking straight up or down it is
        // nearly zero, so it is left unnormalized to avoid dividing by a tiny length.
        Vec3 right = new Vec3(-view.z, 0.0D, view.x);
        if (right.lengthSqr() > 1e-4) {
            right = right.normalize();
        }

        double speed = player.getDeltaMovement().horizontalDistance();

        if (speed > 0.01) {

            double amount = player.isSprinting() ? SPRINT_SWAY : WALK_SWAY;

            // Uses whole ticks with no partial tick, so the beam's sway changes once per tick.
            double t = player.tickCount * WALK_FREQUENCY;

            double swayY = Math.sin(t) * amount;
            double swayX = Math.sin(t * 0.5) * amount * 0.65; // eje X

            view = view
                    .add(right.scale(swayX))   // izquierda / derecha
                    .add(0.0, swayY, 0.0)      // arriba / abajo
                    .normalize();
        }

        // -------------------------------------------------------------------------
        // COMPENSAR AL TENER LA LINTERNA EN LA MANO (ANTI NO-HIT)
        // -------------------------------------------------------------------------
        Vec3 eye = player.getEyePosition(1.0F);

        boolean mainHand = player.getMainHandItem().is(VoltFlashlight.FLASHLIGHT.get());

        // Main hand shifts the origin along the positive right vector; off hand shifts it to the
        // opposite side.
        double sideDir = mainHand ? HAND_SIDE : -HAND_SIDE;

        Vec3 origin = eye
                .add(view.scale(HAND_FORWARD))
                .add(right.scale(sideDir))
                .add(up.scale(HAND_UP));

        // -------------------------------------------------------------------------
        // VECTOR AL BLOQUE
        // -------------------------------------------------------------------------
        Vec3 target = new Vec3(
                pos.getX() + 0.5,
                pos.getY() + 0.5,
                pos.getZ() + 0.5
        );

        Vec3 toTarget = target.subtract(origin);
        double distance = toTarget.length();

        // Blocks closer than 0.05 would give an unstable direction, and blocks beyond 15 are out
        // of range.
        if (distance < 0.05 || distance > MAX_DISTANCE) return 0.0D;

        Vec3 dir = toTarget.normalize();
        double dot = view.dot(dir);

        if (dot < CONE_DOT) return 0.0D;

        // The ray is cast against block collision shapes, and fluids are ignored.
        if (isBlocked(mc.level, origin, target, player)) return 0.0D;

        // -------------------------------------------------------------------------
        // CÁLCULO DE LUZ
        // -------------------------------------------------------------------------
        double baseStrength;

        if (distance <= FULL_POWER_DISTANCE) {
            baseStrength = 1.0;
        } else {
            // Quadratic falloff past full power. At distance 10, t = (10−5)/10 = 0.5 and strength
            // is 0.75; at 15 it reaches 0.
            double t = (distance - FULL_POWER_DISTANCE) / (MAX_DISTANCE - FULL_POWER_DISTANCE);
            baseStrength = 1.0 - (t * t);
        }

        // Maps dot from the range CONE_DOT to 1 onto 0 to 1. The 0.55 exponent lifts the edges, so
        // 0.5 becomes about 0.68.
        double coneIntensity = (dot - CONE_DOT) / (1.0 - CONE_DOT);
        coneIntensity = Math.pow(coneIntensity, 0.55);

        // Adds up to 0.035 for blocks within about 26° of the beam centre.
        double centerBoost = Math.max(0.0, dot - 0.90) * 0.35;

        double total = baseStrength * (coneIntensity + centerBoost);

        total *= 1.25;

        // At the centre within 5 blocks: 1 × (1 + 0.035) × 1.25 × 15 ≈ 19.4, which the next line
        // clamps to 15.
        double result = total * 15.0;

        return Math.max(0.0, Math.min(15.0, result));
    }

    private boolean isBlocked(BlockGetter level, Vec3 from, Vec3 to, Player player) {
        BlockHitResult hit = level.clip(new ClipContext(
                from,
                to,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                player
        ));
        return hit.getType() == HitResult.Type.BLOCK;
    }

    @Override
    public BoundingBox getBoundingBox() {

        Minecraft mc = Minecraft.getInstance();
        // With no player, returns a zero-size box at the world origin.
        if (mc.player == null) return new BoundingBox(0,0,0,0,0,0);

        Player player = mc.player;
        Vec3 eye = player.getEyePosition(1.0F);
        Vec3 view = player.getViewVector(1.0F).normalize();

        // origen delante de los ojos, sin desplazamiento lateral de la mano
        Vec3 origin = eye.add(view.scale(HAND_FORWARD));
        Vec3 end = origin.add(view.scale(MAX_DISTANCE));

        double width = 3.5; // radio del cono

        // The box spans the two ends of the beam, padded by 3.5 on every axis and rounded outward.
        // It ignores the sway and the sideways hand offset used in lightAtPos.
        int minX = (int) Math.floor(Math.min(origin.x, end.x) - width);
        int minY = (int) Math.floor(Math.min(origin.y, end.y) - width);
        int minZ = (int) Math.floor(Math.min(origin.z, end.z) - width);

        int maxX = (int) Math.ceil(Math.max(origin.x, end.x) + width);
        int maxY = (int) Math.ceil(Math.max(origin.y, end.y) + width);
        int maxZ = (int) Math.ceil(Math.max(origin.z, end.z) + width);

        return new BoundingBox(minX, minY, minZ, maxX, maxY, maxZ);
    }

    @Override
    public boolean hasChanged() {
        return true;
    }

    @Override
    public boolean isRemoved() {
        return false;
    }

    private boolean isHoldingFlashlight(Player player) {
        ItemStack main = player.getMainHandItem();
        ItemStack off = player.getOffhandItem();

        return main.is(VoltFlashlight.FLASHLIGHT.get())
                || off.is(VoltFlashlight.FLASHLIGHT.get());
    }
}
