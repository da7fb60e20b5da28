/*
 * Holds the protobuf file descriptor for the enum definitions. A static initializer builds it once
 * from serialized descriptor data, and getDescriptor exposes it so that other descriptor files can
 * name it as a dependency. No extensions are registered here.
 */
package com.dortavik.clientintegration.protos;

public final class ClientIntegrationEnumProtos {
  private ClientIntegrationEnumProtos() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The widening cast sends the full registry to the lite overload, which registers nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\021enums/enums.proto\022\021clientintegration*%" +
          "\n\017EventEntityType\022\n\n\006PICKUP\020\000\022\006\n\002CN\020\001**\n\013" +
          "Environment\022\013\n\007SANDBOX\020\000\022\016\n\nPRODUCTION\020\001" +
          "BF\n%com.dortavik.clientintegration.protosB" +
          "\033ClientIntegrationEnumProtosP\001b\006proto3"
    };
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
  }
}
