/*
 * Starts a fresh in-process server and channel per test under a unique name and calls the service
 * through each of the three stub kinds. Each call's reply must match what the fixed request
 * determines. A service that overrides nothing must fail the call with UNIMPLEMENTED. Every test
 * calls serve before the after-each hook shuts down both fields.
 */
package com.dortavik.clientintegration.protos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dortavik.clientintegration.example.EventServiceExample.EventDetailsService;
import io.grpc.BindableService;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.StreamObserver;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EventServiceGrpcTest {

  /**
   * PICKUP, "PK-7781", SANDBOX and 42 yield the client code "PICKUP-PK-7781" and the hook path
   * "pickup/PK-7781" checked below.
   */
  private static final EventDetailsRequestDto REQUEST = EventDetailsRequestDto.newBuilder()
      .setEntityId("PK-7781")
      .setEntityType(EventEntityType.PICKUP)
      .setEnvironment(Environment.SANDBOX)
      .setBookingId(42L)
      .build();

  /**
   * Both fields are set by serve; a test that never calls it would leave them null for shutDown.
   */
  private Server server;
  private ManagedChannel channel;

  private ManagedChannel serve(BindableService service) throws Exception {
    // A generated unique name keeps each test's server separate from the others.
    String name = InProcessServerBuilder.generateName();
    server = InProcessServerBuilder.forName(name).directExecutor().addService(service).build()
        .start();
    channel = InProcessChannelBuilder.forName(name).directExecutor().build();
    return channel;
  }

  @AfterEach
  void shutDown() {
    channel.shutdownNow();
    server.shutdownNow();
  }

  /**
   * The app UUID is not compared; only the fields built directly from the request are checked.
   */
  private static void assertAnswersRequest(EventDetailsResponseDto reply) {
    assertEquals("PICKUP-PK-7781", reply.getClientCode());
    assertEquals("SANDBOX", reply.getEnvironment());
    assertEquals(42L, reply.getBookingId());
    assertEquals("https://hooks.example.com/pickup/PK-7781", reply.getWebHookUrl());
  }

  @Test
  void blockingStubGetsTheServedReply() throws Exception {
    assertAnswersRequest(EventServiceGrpc.newBlockingStub(serve(new EventDetailsService()))
        .getEventDetails(REQUEST));
  }

  @Test
  void asyncStubGetsOneReplyThenCompletion() throws Exception {
    // Collects every onNext, so a second reply would show up in the size check.
    List<EventDetailsResponseDto> replies = new ArrayList<>();
    CompletableFuture<Void> done = new CompletableFuture<>();
    EventServiceGrpc.newStub(serve(new EventDetailsService())).getEventDetails(REQUEST,
        new StreamObserver<EventDetailsResponseDto>() {
          @Override public void onNext(EventDetailsResponseDto reply) { replies.add(reply); }
          @Override public void onError(Throwable t) { done.completeExceptionally(t); }
          @Override public void onCompleted() { done.complete(null); }
        });
    // Waits at most five seconds. An onError surfaces as an ExecutionException, and a missing
    // onCompleted surfaces as a TimeoutException.
    done.get(5, TimeUnit.SECONDS);
    assertEquals(1, replies.size());
    assertAnswersRequest(replies.get(0));
  }

  @Test
  void futureStubGetsTheServedReply() throws Exception {
    assertAnswersRequest(EventServiceGrpc.newFutureStub(serve(new EventDetailsService()))
        .getEventDetails(REQUEST).get(5, TimeUnit.SECONDS));
  }

  @Test
  void serviceThatOverridesNothingAnswersUnimplemented() throws Exception {
    EventServiceGrpc.EventServiceBlockingStub stub = EventServiceGrpc.newBlockingStub(
        serve(new EventServiceGrpc.EventServiceImplBase() {}));
    StatusRuntimeException e =
        assertThrows(StatusRuntimeException.class, () -> stub.getEventDetails(REQUEST));
    assertEquals(Status.Code.UNIMPLEMENTED, e.getStatus().getCode());
  }
}
