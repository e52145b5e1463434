// Stand-in for Minecraft 1.21.1 TradeOffer: what a villager sells for what.
package net.minecraft;

public record class_1914(class_1799 firstBuyItem, class_1799 secondBuyItem, class_1799 sellItem) {
}
