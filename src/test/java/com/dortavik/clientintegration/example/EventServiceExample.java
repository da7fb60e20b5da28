/*
 * Builds a GetEventDetails request from the command-line arguments and serves the call from a gRPC
 * server in the same process, on a port the operating system picks. It calls that server once over
 * a plaintext channel with the blocking stub and prints the reply. Both the channel and the server
 * are shut down afterwards. EventDetailsService derives every reply field from the request alone,
 * so the in-process gRPC tests can predict its output.
 */
package com.dortavik.clientintegration.example;

import com.dortavik.clientintegration.protos.Environment;
import com.dortavik.clientintegration.protos.EventDetailsRequestDto;
import com.dortavik.clientintegration.protos.EventDetailsResponseDto;
import com.dortavik.clientintegration.protos.EventEntityType;
import com.dortavik.clientintegration.protos.EventServiceGrpc;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.stub.StreamObserver;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

/**
 * Serves GetEventDetails on a free localhost port and calls it once with the blocking stub.
 * Arguments: entity id, entity type (PICKUP or CN), environment (SANDBOX or PRODUCTION) and an
 * optional booking id.
 */
public final class EventServiceExample {

  /** A caller's service: its reply is computed from the request. */
  public static final class EventDetailsService extends EventServiceGrpc.EventServiceImplBase {
    @Override
    public void getEventDetails(EventDetailsRequestDto request,
        StreamObserver<EventDetailsResponseDto> responseObserver) {
      // For entity id "PK-7781" of type PICKUP, the client code becomes "PICKUP-PK-7781" and the
      // web hook URL ends in "/pickup/PK-7781". nameUUIDFromBytes is name-based, so the same id
      // always gives the same app UUID.
      String entityId = request.getEntityId();
      // An entity type number with no constant reads as UNRECOGNIZED, so its name is
      // "UNRECOGNIZED" here rather than an error.
      String entityType = request.getEntityType().name();
      responseObserver.onNext(EventDetailsResponseDto.newBuilder()
          .setAppUuid(UUID.nameUUIDFromBytes(entityId.getBytes(StandardCharsets.UTF_8)).toString())
          .setClientCode(entityType + "-" + entityId)
          .setEnvironment(request.getEnvironment().name())
          .setBookingId(request.getBookingId())
          .setWebHookUrl("https://hooks.example.com/" + entityType.toLowerCase(Locale.ROOT)
              + "/" + entityId)
          .build());
      // Exactly one onNext before completion, as a unary call requires.
      responseObserver.onCompleted();
    }
  }

  public static void main(String[] args) throws Exception {
    // At least three arguments are needed, or indexing throws. valueOf is case-sensitive and
    // throws IllegalArgumentException for a name that matches no constant.
    EventDetailsRequestDto.Builder request = EventDetailsRequestDto.newBuilder()
        .setEntityId(args[0])
        .setEntityType(EventEntityType.valueOf(args[1]))
        .setEnvironment(Environment.valueOf(args[2]));
    // Without a fourth argument the booking id stays unset, and the service echoes the getter's
    // default of 0.
    if (args.length > 3) {
      request.setBookingId(Long.parseLong(args[3]));
    }
    // Port 0 asks for any free port, and getPort then reports the one actually bound.
    Server server = ServerBuilder.forPort(0).addService(new EventDetailsService()).build().start();
    // Plaintext matches the server, which is built without TLS.
    ManagedChannel channel = ManagedChannelBuilder.forAddress("localhost", server.getPort())
        .usePlaintext()
        .build();
    try {
      System.out.print(EventServiceGrpc.newBlockingStub(channel).getEventDetails(request.build()));
    } finally {
      // Runs even when the call throws, so a failed call still releases the channel and the
      // server.
      channel.shutdownNow();
      server.shutdownNow();
    }
  }
}
