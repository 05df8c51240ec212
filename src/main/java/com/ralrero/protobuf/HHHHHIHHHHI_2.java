/*
 * Iterates the leaf pieces of a ByteString in order. A non-rope input is its own single leaf,
 * while an IIHHIHIIHH_2 rope is walked depth first with an explicit stack of pending ropes, so no
 * recursion is needed. The constructor finds the first leaf, and each later leaf is found before
 * next returns.
 */
package com.ralrero.protobuf;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class HHHHHIHHHHI_2 implements Iterator<ByteString.LeafByteString> {
    public ByteString.LeafByteString IIIIIHI;
    public final ArrayDeque<IIHHIHIIHH_2> IHIHHHIH;

    public HHHHHIHHHHI_2(ByteString byteString) {
        if (byteString instanceof IIHHIHIIHH_2) {
            IIHHIHIIHH_2 rope = (IIHHIHIIHH_2) byteString;
            // The stack capacity comes from the rope's HIIHHHIHHIIHH. Pushing the rope and each
            // rope reached through IIIIIHI ends at the first leaf.
            ArrayDeque<IIHHIHIIHH_2> arrayDeque = new ArrayDeque<>(rope.HIIHHHIHHIIHH);
            this.IHIHHHIH = arrayDeque;
            arrayDeque.push(rope);
            ByteString byteString2 = rope.IIIIIHI;
            while (byteString2 instanceof IIHHIHIIHH_2) {
                IIHHIHIIHH_2 child = (IIHHIHIIHH_2) byteString2;
                this.IHIHHHIH.push(child);
                byteString2 = child.IIIIIHI;
            }
            this.IIIIIHI = (ByteString.LeafByteString) byteString2;
            return;
        }
        this.IHIHHHIH = null;
        this.IIIIIHI = (ByteString.LeafByteString) byteString;
    }

    @Override // java.util.Iterator
    public final ByteString.LeafByteString next() {
        ArrayDeque<IIHHIHIIHH_2> arrayDeque;
        ByteString.LeafByteString byteString;
        ByteString.LeafByteString leafByteString = this.IIIIIHI;
        if (leafByteString == null) {
            throw new NoSuchElementException();
        }
        // Pops the latest rope, takes its IIHIHIIH child and descends through IIIIIHI, pushing
        // ropes along the way. Empty leaves are skipped, and an empty stack leaves null, which
        // ends iteration. For a rope R(A, R2(B, C)), successive calls return A, B and then C.
        do {
            arrayDeque = this.IHIHHHIH;
            if (arrayDeque == null) {
                byteString = null;
                break;
            }
            if (arrayDeque.isEmpty()) {
                byteString = null;
                break;
            }
            ByteString byteString2 = this.IHIHHHIH.pop().IIHIHIIH;
            while (byteString2 instanceof IIHHIHIIHH_2) {
                IIHHIHIIHH_2 rope = (IIHHIHIIHH_2) byteString2;
                this.IHIHHHIH.push(rope);
                byteString2 = rope.IIIIIHI;
            }
            byteString = (ByteString.LeafByteString) byteString2;
        } while (byteString.isEmpty());
        this.IIIIIHI = byteString;
        return leafByteString;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.IIIIIHI != null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
