// Minecraft stand-in
package net.minecraft.network

class FriendlyByteBuf : io.netty.buffer.UnpooledHeapByteBuf(io.netty.buffer.UnpooledByteBufAllocator.DEFAULT, 64, Int.MAX_VALUE)
