/*
 * Round-trips the request and response messages through their wire bytes. It checks that
 * booking_id keeps explicit presence even at its default value of 0 and that an unknown enum
 * number survives parsing. Reflective access through field descriptors is checked to agree with
 * the generated getters.
 */
package com.dortavik.clientintegration.protos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.Descriptors;
import org.junit.jupiter.api.Test;

class EventDetailsMessagesTest {

  @Test
  void requestIsReadBackEqualAndKeepsBookingIdPresence() throws Exception {
    // Booking id 0 is the default value; the test shows it is still written and read back as
    // present.
    EventDetailsRequestDto request = EventDetailsRequestDto.newBuilder()
        .setEntityId("PK-7781")
        .setEntityType(EventEntityType.CN)
        .setEnvironment(Environment.PRODUCTION)
        .setBookingId(0L)
        .build();

    EventDetailsRequestDto read = EventDetailsRequestDto.parseFrom(request.toByteArray());
    assertEquals(request, read);
    assertTrue(read.hasBookingId());
    // Reflection goes through the field accessor table, whose names must line up with the fields.
    Descriptors.FieldDescriptor bookingId =
        EventDetailsRequestDto.getDescriptor().findFieldByName("booking_id");
    // hasField uses the descriptor, so it agrees with hasBookingId only if reflection and the
    // generated accessors describe the same field.
    assertTrue(read.hasField(bookingId));
    assertEquals(0L, read.getField(bookingId));

    // Clearing the field and re-serialising drops booking_id from the bytes, while the other
    // fields must still come back.
    EventDetailsRequestDto unset = EventDetailsRequestDto.parseFrom(
        read.toBuilder().clearBookingId().build().toByteArray());
    assertFalse(unset.hasBookingId());
    assertFalse(unset.hasField(bookingId));
    assertEquals("PK-7781", unset.getEntityId());
  }

  @Test
  void responseIsReadBackEqual() throws Exception {
    EventDetailsResponseDto response = EventDetailsResponseDto.newBuilder()
        .setAppUuid("6f1c7e0a-4d1e-3b8a-9c55-1f2e3d4c5b6a")
        .setClientCode("CN-PK-7781")
        .setEnvironment("PRODUCTION")
        .setBookingId(42L)
        .setWebHookUrl("https://hooks.example.com/cn/PK-7781")
        .build();

    // Parses from a ByteString, where the request test uses a byte array, so both overloads are
    // covered.
    EventDetailsResponseDto read = EventDetailsResponseDto.parseFrom(response.toByteString());
    assertEquals(response, read);
    assertEquals("https://hooks.example.com/cn/PK-7781", read.getField(
        EventDetailsResponseDto.getDescriptor().findFieldByName("web_hook_url")));
  }

  @Test
  void enumsMapTheirDescriptorsAndReadUnknownNumbersAsUnrecognized() throws Exception {
    // Number 7 has no constant, yet the open enum keeps it. The getter reports UNRECOGNIZED while
    // the raw value stays 7.
    EventDetailsRequestDto read = EventDetailsRequestDto.parseFrom(
        EventDetailsRequestDto.newBuilder().setEntityTypeValue(7).build().toByteArray());
    assertEquals(EventEntityType.UNRECOGNIZED, read.getEntityType());
    assertEquals(7, read.getEntityTypeValue());

    // valueOf with a value descriptor maps the descriptor back to its Java constant.
    assertEquals(EventEntityType.CN,
        EventEntityType.valueOf(EventEntityType.getDescriptor().findValueByName("CN")));
    assertEquals(Environment.PRODUCTION,
        Environment.valueOf(Environment.getDescriptor().findValueByName("PRODUCTION")));
  }
}
