/*
 * Holds one path command letter with a float operand array sized by that letter, and prints both
 * as a space-separated string.
 */
package com.ixneren.common.android;

public final class PathCommand {
    char command;
    
    public float[] values;
    
    /**
     * C gets six values, L and M two, O three and Q four. Any other letter leaves values null, so
     * toString prints the letter alone.
     */
    public PathCommand(char command) {
        this.command = command;
        switch (command) {
        case 'C':
            values = new float[6];
            break;
        case 'L':
        case 'M':
            values = new float[2];
            break;
        case 'O':
            values = new float[3];
            break;
        case 'Q':
            values = new float[4];
            break;
        default:
            break;
        }
    }
    
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(command);
        if (values != null) {
            for (float v : values) {
                sb.append(' ');
                int i = (int) v;
                // Whole numbers print without a decimal part: 3.0 casts to 3, compares equal and
                // prints "3", while 2.5 casts to 2, differs and prints "2.5".
                if (v == i) {
                    sb.append(i);
                } else {
                    sb.append(v);
                }
            }
        }
        
        return sb.toString();
    }
}
