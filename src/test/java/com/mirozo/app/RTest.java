/*
 * Checks that every public field of R's nested classes holds an int whose top byte is 0x7f, whose
 * second byte is shared within one nested class but unique across classes, and that no value
 * repeats.
 */
package com.mirozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void eachTypeHasItsOwnTypeByteUnderPackage7fAndNoIdRepeats() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> typeBytes = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getFields()) {
        // Passing null works only for static fields, so every public field must be a static int.
        int id = field.getInt(null);
        // For example, 0x7f030001 gives a type byte of 0x03.
        int idType = (id >> 16) & 0xff;
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name + " package byte", 0x7f, id >>> 24);
        if (typeByte == null) {
          typeByte = idType;
          assertTrue(name + " type byte taken by another type", typeBytes.add(typeByte));
        }
        assertEquals(name + " type byte", (int) typeByte, idType);
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
    // A nested class with no public fields adds no type byte, so exactly seven classes must have
    // fields.
    assertEquals(7, typeBytes.size());
  }
}
