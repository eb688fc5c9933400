Feature: The old ePolicy and Kiosk portals lead each transaction where it is done

  Scenario: ePolicy names the portal of an APD transaction, each time it is chosen
    Given Read the input data for the "KIOSK" Application to verify "ePolicy"
      | TestData | TC_EP_01 |
    When Login into "E_policy" portal
    And select the Transaction Type
    And select the product type in the "Epolicy" Application
    Then verify that page redirect to respectivePage
    And select the product type in the "Epolicy" Application
    Then verify that page redirect to respectivePage

  Scenario: Kiosk opens NeoCore for a new policy
    Given Read the input data for the "KIOSK" Application to verify "Kiosk"
      | TestData | TC_KI_01 |
    When Login into "Kiosk" portal
    And select the Transaction Type
    And select the product type in the "Kiosk" Application
    Then Verify that page redirect to NeoCore
