/*
 * Builds the protobuf file descriptor for the event request and response messages on top of the
 * enum descriptor from ClientIntegrationEnumProtos. The static initializer parses serialized
 * descriptor data, looks up the two message descriptors by position, and pairs each one with a
 * reflection accessor table keyed by camel-case names. The package-private static fields are set
 * only while this class initializes.
 */
package com.dortavik.clientintegration.protos;

public final class ClientIntegrationServiceProtos {
  private ClientIntegrationServiceProtos() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Each descriptor and accessor-table pair belongs to one message type and stays unset until the
   * static block runs.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_clientintegration_EventDetailsRequestDto_descriptor;
  static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_clientintegration_EventDetailsRequestDto_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_clientintegration_EventDetailsResponseDto_descriptor;
  static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_clientintegration_EventDetailsResponseDto_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\023service/event.proto\022\021clientintegratio" +
          "n\032\021enums/enums.proto\"\301\001\n\026EventDetailsRequ" +
          "estDto\022\021\n\tentity_id\030\001 \001(\t\0227\n\013entity_type" +
          "\030\002 \001(\0162\".clientintegration.EventEntityTyp" +
          "e\0223\n\013environment\030\003 \001(\0162\036.clientintegrati" +
          "on.Environment\022\027\n\nbooking_id\030\004 \001(\003H\000\210\001\001B" +
          "\r\n\013_booking_id\"\177\n\027EventDetailsResponseDto" +
          "\022\020\n\010app_uuid\030\001 \001(\t\022\023\n\013client_code\030\002 \001(\t\022\023" +
          "\n\013environment\030\003 \001(\t\022\022\n\nbooking_id\030\004 \001(\003\022\024" +
          "\n\014web_hook_url\030\005 \001(\t2z\n\014EventService\022j\n\017G" +
          "etEventDetails\022).clientintegration.EventD" +
          "etailsRequestDto\032*.clientintegration.Even" +
          "tDetailsResponseDto\"\000BI\n%com.dortavik.clien" +
          "tintegration.protosB\036ClientIntegrationSe" +
          "rviceProtosP\001b\006proto3"
    };
    // Calling ClientIntegrationEnumProtos.getDescriptor() here initializes that class first, so
    // its descriptor exists before this one is linked against it.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.dortavik.clientintegration.protos.ClientIntegrationEnumProtos.getDescriptor(),
        });
    // Indexes 0 and 1 follow the order of messages in the serialized data, so reordering them
    // there would swap these lookups.
    internal_static_clientintegration_EventDetailsRequestDto_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names must follow field order, then one entry per oneof, and each name drives the
    // reflective getter and setter lookups.
    internal_static_clientintegration_EventDetailsRequestDto_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_clientintegration_EventDetailsRequestDto_descriptor,
        new java.lang.String[] { "EntityId", "EntityType", "Environment", "BookingId", "BookingId", });
    internal_static_clientintegration_EventDetailsResponseDto_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_clientintegration_EventDetailsResponseDto_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_clientintegration_EventDetailsResponseDto_descriptor,
        new java.lang.String[] { "AppUuid", "ClientCode", "Environment", "BookingId", "WebHookUrl", });
    // The result of this repeated call is unused; the call only makes sure the dependency class is
    // initialized.
    com.dortavik.clientintegration.protos.ClientIntegrationEnumProtos.getDescriptor();
  }
}
