/*
 * Loads the generated descriptors and checks that the service file depends on the enum file alone
 * and sets the expected Java package. It checks that the gRPC method and service schema
 * descriptors point back to the same protobuf descriptors the message classes expose.
 */
package com.dortavik.clientintegration.protos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import io.grpc.protobuf.ProtoFileDescriptorSupplier;
import io.grpc.protobuf.ProtoMethodDescriptorSupplier;
import java.util.Collections;
import org.junit.jupiter.api.Test;

class DescriptorsTest {

  @Test
  void fileDescriptorsLoadAndTheSchemaSuppliersNameTheMethodAndItsMessages() {
    Descriptors.FileDescriptor enums = ClientIntegrationEnumProtos.getDescriptor();
    Descriptors.FileDescriptor service = ClientIntegrationServiceProtos.getDescriptor();
    // Comparing with a one-element list also asserts that there are no other dependencies.
    assertEquals(Collections.singletonList(enums), service.getDependencies());
    assertEquals("com.dortavik.clientintegration.protos", service.getOptions().getJavaPackage());

    // The registrations are only exercised here; nothing is asserted about the registry.
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    ClientIntegrationEnumProtos.registerAllExtensions(registry);
    ClientIntegrationServiceProtos.registerAllExtensions(registry);

    Descriptors.MethodDescriptor method = ((ProtoMethodDescriptorSupplier)
        EventServiceGrpc.getGetEventDetailsMethod().getSchemaDescriptor()).getMethodDescriptor();
    assertEquals("GetEventDetails", method.getName());
    assertEquals(EventDetailsRequestDto.getDescriptor(), method.getInputType());
    assertEquals(EventDetailsResponseDto.getDescriptor(), method.getOutputType());
    // assertSame requires the very same descriptor instance, not merely an equal one.
    assertSame(service, ((ProtoFileDescriptorSupplier)
        EventServiceGrpc.getServiceDescriptor().getSchemaDescriptor()).getFileDescriptor());
  }
}
